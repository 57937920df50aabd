/*
 * Declares an empty package-private class holding no fields or methods.
 */
package com.fennonia.sugarcoach.adapter;

class EmptyStub
{
}
