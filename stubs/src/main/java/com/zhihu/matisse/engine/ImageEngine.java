// Stand-in for Matisse (com.zhihu.matisse, not served): the image loader a caller hands in. This stand-in picks
// through the system's picker, which draws its own thumbnails, so it asks the engine for nothing.
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
