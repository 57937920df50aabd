/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.fennonia.sugarcoach.ui;

class Placeholder {
}
