/*
 * Declares an empty package-private class with no members.
 */
package com.fennonia.sugarcoach.ui.notice;

class NoticePlaceholder {
}
