/*
 * Declares an empty public class in the app package, with no members.
 */
package com.privetia.congo_troc;

public class starter {
}
