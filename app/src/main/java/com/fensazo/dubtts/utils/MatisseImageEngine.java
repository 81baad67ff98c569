package com.fensazo.dubtts.utils;

import com.zhihu.matisse.engine.ImageEngine;

/** The picker's image loader; the picker draws its own thumbnails. */
public class MatisseImageEngine implements ImageEngine {
}
