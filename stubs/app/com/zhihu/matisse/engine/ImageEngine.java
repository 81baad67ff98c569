// Stand-in for the Matisse image picker (not served): the picker's image loader type. The
// stand-in hands the pick to the system picker, which draws its own thumbnails, so it calls no
// loader method.
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
