package com.briviza.poetry.readmodule.widget.page;

import java.util.ArrayList;
import java.util.List;

/**
 * One laid-out page of a chapter: its lines with their baselines. The first titleLines lines are
 * the chapter title.
 */
class TxtPage {
    /**
     * Index of the page in its chapter.
     */
    final int position;
    final int titleLines;
    final List<String> lines;
    final List<Float> baselines;

    TxtPage(int position, int titleLines, List<String> lines, List<Float> baselines) {
        this.position = position;
        this.titleLines = titleLines;
        this.lines = new ArrayList<>(lines);
        this.baselines = new ArrayList<>(baselines);
    }
}
