/*
 * Declares an empty class with no fields or methods.
 */
package com.briviza.poetry.readmodule.widget;

public class EmptyReadWidget {
}
