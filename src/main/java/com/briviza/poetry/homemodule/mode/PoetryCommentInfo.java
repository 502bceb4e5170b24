package com.briviza.poetry.homemodule.mode;

import com.briviza.poetry.findmodule.mode.CommitInfo;

/**
 * Reply of getPoetryComments: one page of a poem's comments, in the shape of an original poem's
 * (PoetryCommentInfo.CommonListBean is CommitInfo.CommonListBean).
 */
public class PoetryCommentInfo extends CommitInfo {
}
