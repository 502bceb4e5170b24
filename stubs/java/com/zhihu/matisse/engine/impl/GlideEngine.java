package com.zhihu.matisse.engine.impl;

import com.zhihu.matisse.engine.ImageEngine;

/** Replacement for the Matisse library (not served here): the Glide thumbnail loader, nothing to load with Android's picker. */
public class GlideEngine implements ImageEngine {
}
