/*
 * Empty class with no fields or methods; only its type carries meaning.
 */
package com.obveren.ifsir.domain.bean;

public class SharEvent {
}
