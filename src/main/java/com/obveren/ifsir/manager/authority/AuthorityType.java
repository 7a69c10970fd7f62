/*
 * Request codes that tag permission requests, so AuthorityActivity can tell which result came
 * back.
 */
package com.obveren.ifsir.manager.authority;

public class AuthorityType {


    public static int LOCATION = 10024;
    public static int CAMERA = 10021;
    public static int STORAGE = 10022;
    public static int RECORD = 10023;
    public static int ALL = 10025;

}
