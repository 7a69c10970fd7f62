/*
 * Empty parameter class with no fields or methods.
 */
package com.obveren.ifsir.domain.params;

public class IndexTagParams {
}
