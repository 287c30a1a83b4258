/*
 * Stand-in for the Banner library (version 1), which no registry here serves.
 */
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
