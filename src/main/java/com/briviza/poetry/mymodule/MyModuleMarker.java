/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package com.briviza.poetry.mymodule;

public class MyModuleMarker {
}
