// Stand-in for the native noise reduction kernel (not available): a type only.
package com.quavador.lite.nr;

public class NrKernel {
}
