/*
 * Collects, as constants, the ids that the screens and tests use to look up views. They cover the
 * intro pager and its pages, the premium plan rows, the drawer and toolbar, the main screen's
 * connection readouts and the ad slots. A caller can use these fields in place of the generated
 * resource class.
 */
package com.torritix.vpn;

import com.eliteapps.vpn.R;

/**
 * The view ids the screens look up, each equal to the R.id of the same name.
 */
public final class ViewIds {
    public static final int pager = R.id.pager;
    public static final int dots = R.id.dots;
    public static final int clLayout = R.id.clLayout;
    public static final int btnskip = R.id.btnskip;
    public static final int btnNext = R.id.btnNext;
    public static final int txttitle = R.id.txttitle;
    public static final int txtsubTitle = R.id.txtsubTitle;
    public static final int imgicon = R.id.imgicon;
    /**
     * IntroTest reads the intro pages' button label through this id, and AdsTest reads the main
     * screen's Connect or Disconnect label through it, so both layouts use one id name.
     */
    public static final int btnDisconnect = R.id.btnDisconnect;
    public static final int img_back = R.id.img_back;
    public static final int ly30 = R.id.ly30;
    public static final int ly90 = R.id.ly90;
    public static final int ly180 = R.id.ly180;
    public static final int ly365 = R.id.ly365;
    public static final int drawer_layout = R.id.drawer_layout;
    public static final int main_toolbar = R.id.main_toolbar;
    public static final int drawer_opener = R.id.drawer_opener;
    public static final int vpn_select_country = R.id.vpn_select_country;
    public static final int share_app_link = R.id.share_app_link;
    public static final int llDisconnect_btn = R.id.llDisconnect_btn;
    public static final int connection_state = R.id.connection_state;
    public static final int connection_state_title = R.id.connection_state_title;
    public static final int selected_server = R.id.selected_server;
    public static final int vpn_connection_time = R.id.vpn_connection_time;
    public static final int uploading_speed = R.id.uploading_speed;
    public static final int downloading_speed = R.id.downloading_speed;
    public static final int ad_view = R.id.ad_view;
    public static final int premium = R.id.premium;
    public static final int tvGoPremium = R.id.tvGoPremium;
    public static final int fl_adplaceholder = R.id.fl_adplaceholder;
    public static final int llUpgrade = R.id.llUpgrade;
    public static final int ll_help_improve = R.id.ll_help_improve;
    public static final int ll_rate_us = R.id.ll_rate_us;
    public static final int ll_share_app = R.id.ll_share_app;

    /**
     * The private constructor keeps the class from being instantiated, since it holds only
     * constants.
     */
    private ViewIds() {
    }
}
