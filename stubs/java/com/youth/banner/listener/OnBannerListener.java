// stand-in for youth banner 1.4: told which banner image was tapped
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
