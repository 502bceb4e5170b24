/*
 * Empty public class with no members in the module's root package.
 */
package com.briviza.poetry.findmodule;

public class FindModule {
}
