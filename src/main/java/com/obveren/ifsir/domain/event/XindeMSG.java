/*
 * Class with no fields or methods; only its type carries meaning.
 */
package com.obveren.ifsir.domain.event;

public class XindeMSG {
}
