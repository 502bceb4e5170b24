/*
 * An empty class with no members or behavior.
 */
package com.briviza.poetry.homemodule;

public class HomeModuleMarker {
}
