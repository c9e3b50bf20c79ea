/*
 * Holds a feature configuration in six sections, each a field on the outer object that stays null
 * until its setter is called. Each section carries code, name and value strings plus nested
 * classes for a typed payload, but no section field holds such a nested object, so value and the
 * typed shapes are linked only by the code that fills them. All nested classes are non-static, so
 * each instance must be created through an instance of its enclosing class. Apart from two
 * HomePage.Data setters, accessors store and return fields as given, without checks or copying.
 */
package com.fq.fanqiequkan.entry;

import java.util.List;

/**
 * Creating this object creates no section, so callers must null-check each section getter before
 * reaching into it.
 */
public class FeatureListBean {


    private AdConfig adConfig;

    private HomePage homePage;

    private LaunchConfig launchConfig;

    private VideoPlayConfig videoPlayConfig;

    private VideoSearch videoSearch;

    /**
     * Returns the stored section or null; no default AdConfig is created on demand.
     */
    public AdConfig getAdConfig() {
        return adConfig;
    }

    public void setAdConfig(AdConfig adConfig) {
        this.adConfig = adConfig;
    }

    /**
     * Declared apart from the other five section fields but handled the same way: null until
     * setVipPopup is called.
     */
    private VipPopup vipPopup;

    public VipPopup getVipPopup() {
        return vipPopup;
    }

    public void setVipPopup(VipPopup vipPopup) {
        this.vipPopup = vipPopup;
    }



    public VideoSearch getVideoSearch() {
        return videoSearch;
    }

    public void setVideoSearch(VideoSearch videoSearch) {
        this.videoSearch = videoSearch;
    }

    public HomePage getHomePage() {
        return homePage;
    }

    public void setHomePage(HomePage homePage) {
        this.homePage = homePage;
    }

    public LaunchConfig getLaunchConfig() {
        return launchConfig;
    }

    public void setLaunchConfig(LaunchConfig launchConfig) {
        this.launchConfig = launchConfig;
    }

    public VideoPlayConfig getVideoPlayConfig() {
        return videoPlayConfig;
    }

    public void setVideoPlayConfig(VideoPlayConfig videoPlayConfig) {
        this.videoPlayConfig = videoPlayConfig;
    }

    /**
     * Ad section; its Data groups four placements, three of which carry only an ad id, while
     * HomeAd adds two counts.
     */
    public class AdConfig {

        /**
         * code, name and value are the three strings every section carries; value is kept as
         * given, and nothing in AdConfig turns it into an AdConfig.Data.
         */
        private String code;
        private String name;
        private String value;
        public void setCode(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /**
         * Fields in these placement classes are package-private rather than private, so other
         * classes in com.fq.fanqiequkan.entry can read and write them directly, bypassing the
         * accessors.
         */
        public class VideoPauseAd{
            String adid;

            public String getAdid() {
                return adid;
            }

            public void setAdid(String adid) {
                this.adid = adid;
            }
        }

        /**
         * Same single-field shape as VideoPauseAd but a distinct type, so one cannot be assigned
         * where the other is expected.
         */
        public class SearchResultAd{
            String adid;

            public String getAdid() {
                return adid;
            }

            public void setAdid(String adid) {
                this.adid = adid;
            }
        }

        /**
         * Also shaped like VideoPauseAd yet not interchangeable with it or with SearchResultAd.
         */
        public class SearchPageAd{
            String adid;

            public String getAdid() {
                return adid;
            }

            public void setAdid(String adid) {
                this.adid = adid;
            }
        }

        /**
         * insert and interval are plain ints with no range checks; when never set they stay 0, so
         * a reader cannot tell a missing value from an explicit zero.
         */
        public class HomeAd{
            String adid;
            int insert;
            int interval;

            public String getAdid() {
                return adid;
            }

            public void setAdid(String adid) {
                this.adid = adid;
            }

            public int getInsert() {
                return insert;
            }

            public void setInsert(int insert) {
                this.insert = insert;
            }

            public int getInterval() {
                return interval;
            }

            public void setInterval(int interval) {
                this.interval = interval;
            }
        }

        /**
         * Each placement reference is null until set, and a placement must be created through an
         * AdConfig instance, for example adConfig.new HomeAd().
         */
        public class Data{
            VideoPauseAd videoPauseAd;
            SearchResultAd searchResultAd;
            SearchPageAd searchPageAd;
            HomeAd homeAd;

            public VideoPauseAd getVideoPauseAd() {
                return videoPauseAd;
            }

            public void setVideoPauseAd(VideoPauseAd videoPauseAd) {
                this.videoPauseAd = videoPauseAd;
            }

            public SearchResultAd getSearchResultAd() {
                return searchResultAd;
            }

            public void setSearchResultAd(SearchResultAd searchResultAd) {
                this.searchResultAd = searchResultAd;
            }

            public SearchPageAd getSearchPageAd() {
                return searchPageAd;
            }

            public void setSearchPageAd(SearchPageAd searchPageAd) {
                this.searchPageAd = searchPageAd;
            }

            public HomeAd getHomeAd() {
                return homeAd;
            }

            public void setHomeAd(HomeAd homeAd) {
                this.homeAd = homeAd;
            }
        }
    }




    /**
     * VIP popup section; its Data bundles one leave option, a list of purchase options, an int
     * switch and a list of demo videos.
     */
    public class VipPopup {

        private String code;
        private String name;
        private String value;
        public void setCode(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /**
         * The lists are stored and returned as the same reference, so changes a caller makes to a
         * returned list show through this object.
         */
        public class Data {
            private LeaveOption leaveOption;
            private List<VipOption> vipOption;
            /**
             * An int used as a switch; any int is accepted and it reads 0 when never set.
             */
            private int agreementSwitch;
            private List<VideoDemo> videoDemo;

            public LeaveOption getLeaveOption() {
                return leaveOption;
            }

            public void setLeaveOption(LeaveOption leaveOption) {
                this.leaveOption = leaveOption;
            }

            public List<VipOption> getVipOption() {
                return vipOption;
            }

            public void setVipOption(List<VipOption> vipOption) {
                this.vipOption = vipOption;
            }

            public int getAgreementSwitch() {
                return agreementSwitch;
            }

            public void setAgreementSwitch(int agreementSwitch) {
                this.agreementSwitch = agreementSwitch;
            }

            public List<VideoDemo> getVideoDemo() {
                return videoDemo;
            }

            public void setVideoDemo(List<VideoDemo> videoDemo) {
                this.videoDemo = videoDemo;
            }
        }

        /**
         * Prices are kept as strings, so no numeric parsing or validation happens here;
         * limitedTime and vipTime are ints that default to 0.
         */
        public class LeaveOption{
            private String id;
            private String title;
            private String text;
            private String payPrice;
            private String originalPrice;
            private int limitedTime;

            /**
             * payment is a String here but an int in VipOption, so code copying values between the
             * two classes must convert it.
             */
            private String payment;
            /**
             * vipTime is package-private while every other field in this class is private.
             */
            int vipTime;

            public int getVipTime() {
                return vipTime;
            }

            public void setVipTime(int vipTime) {
                this.vipTime = vipTime;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public String getPayPrice() {
                return payPrice;
            }

            public void setPayPrice(String payPrice) {
                this.payPrice = payPrice;
            }

            public String getOriginalPrice() {
                return originalPrice;
            }

            public void setOriginalPrice(String originalPrice) {
                this.originalPrice = originalPrice;
            }

            public int getLimitedTime() {
                return limitedTime;
            }

            public void setLimitedTime(int limitedTime) {
                this.limitedTime = limitedTime;
            }

            public String getPayment() {
                return payment;
            }

            public void setPayment(String payment) {
                this.payment = payment;
            }
        }


        /**
         * Carries the same price, time and text fields as LeaveOption plus showTag and clickTag,
         * but the two classes share no supertype, so neither can stand in for the other.
         */
        public class VipOption{

            private String id;
            private int limitedTime;
            private String originalPrice;
            private String text;
            private int payment;
            private String payPrice;
            private String showTag;
            private String clickTag;
            private String title;
            private int vipTime;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getPayPrice() {
                return payPrice;
            }

            public void setPayPrice(String payPrice) {
                this.payPrice = payPrice;
            }

            public String getShowTag() {
                return showTag;
            }

            public void setShowTag(String showTag) {
                this.showTag = showTag;
            }

            public String getClickTag() {
                return clickTag;
            }

            public void setClickTag(String clickTag) {
                this.clickTag = clickTag;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public int getLimitedTime() {
                return limitedTime;
            }

            public void setLimitedTime(int limitedTime) {
                this.limitedTime = limitedTime;
            }

            public String getOriginalPrice() {
                return originalPrice;
            }

            public void setOriginalPrice(String originalPrice) {
                this.originalPrice = originalPrice;
            }

            public int getPayment() {
                return payment;
            }

            public void setPayment(int payment) {
                this.payment = payment;
            }

            public int getVipTime() {
                return vipTime;
            }

            public void setVipTime(int vipTime) {
                this.vipTime = vipTime;
            }
        }

        /**
         * All four fields are plain strings stored exactly as given.
         */
        public class VideoDemo{
            private String id;
            private String background;
            private String cover;
            private String video;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getBackground() {
                return background;
            }

            public void setBackground(String background) {
                this.background = background;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getVideo() {
                return video;
            }

            public void setVideo(String video) {
                this.video = video;
            }
        }
    }

    /**
     * Video search section; its Data holds three string lists and a cycleTime int.
     */
    public class VideoSearch {

        private String code;
        private String name;
        private String value;
        public void setCode(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }



        /**
         * The lists stay null unless set, so callers must null-check before iterating; cycleTime
         * defaults to 0 and its sign is not checked.
         */
        public class Data {
            List<String> hotSearch;
            List<String> homeSearch;
            int cycleTime;
            List<String> recommendID;

            public List<String> getHotSearch() {
                return hotSearch;
            }

            public void setHotSearch(List<String> hotSearch) {
                this.hotSearch = hotSearch;
            }

            public List<String> getHomeSearch() {
                return homeSearch;
            }

            public void setHomeSearch(List<String> homeSearch) {
                this.homeSearch = homeSearch;
            }

            public int getCycleTime() {
                return cycleTime;
            }

            public void setCycleTime(int cycleTime) {
                this.cycleTime = cycleTime;
            }

            public List<String> getRecommendID() {
                return recommendID;
            }

            public void setRecommendID(List<String> recommendID) {
                this.recommendID = recommendID;
            }
        }
    }

    /**
     * Home page section; its Data holds tag settings, show-window entries, VIP settings and a
     * category list.
     */
    public class HomePage {

        private String code;
        private String name;
        private String value;
        public void setCode(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }


        /**
         * vipSwitch and vipLinks are package-private, so apart from reflection only direct field
         * access from this package can give them a value; the other fields have setters that
         * assign normally.
         */
        public class Data {

            int tagNumber;

            String tagLinks;
            /**
             * showWindow is the only private field in this class; the rest are package-private.
             */
            private List<ShowWindow> showWindow;

            int vipSwitch;
            String vipLinks;

            List<PlayLetCategory> playletCategory;

            public List<PlayLetCategory> getPlayletCategory() {
                return playletCategory;
            }

            public void setPlayletCategory(List<PlayLetCategory> playletCategory) {
                this.playletCategory = playletCategory;
            }

            public int getVipSwitch() {
                return vipSwitch;
            }

            // Ignores the argument; the value is only filled in by parsing.
            public void setVipSwitch(int vipSwitch) {
            }

            public String getVipLinks() {
                return vipLinks;
            }

            // Ignores the argument; the value is only filled in by parsing.
            public void setVipLinks(String vipLinks) {
            }

            public List<ShowWindow> getShowWindow() {
                return showWindow;
            }

            public void setShowWindow(List<ShowWindow> showWindow) {
                this.showWindow = showWindow;
            }

            public int getTagNumber() {
                return tagNumber;
            }

            public void setTagNumber(int tagNumber) {
                this.tagNumber = tagNumber;
            }

            public String getTagLinks() {
                return tagLinks;
            }

            public void setTagLinks(String tagLinks) {
                this.tagLinks = tagLinks;
            }
        }


        /**
         * Fields start with an upper-case letter, so the setters can assign them without this,
         * because the lower-case parameters do not shadow them.
         */
        public class PlayLetCategory{
            String CategoryID;

            String CategoryName;

            public String getCategoryID() {
                return CategoryID;
            }

            public void setCategoryID(String categoryID) {
                CategoryID = categoryID;
            }

            public String getCategoryName() {
                return CategoryName;
            }

            public void setCategoryName(String categoryName) {
                CategoryName = categoryName;
            }
        }

        /**
         * Holds two strings, showPage and showLinks, stored exactly as given.
         */
        public class ShowWindow {

            private String showPage;

            private String showLinks;

            public String getShowPage() {
                return showPage;
            }

            public void setShowPage(String showPage) {
                this.showPage = showPage;
            }

            public String getShowLinks() {
                return showLinks;
            }

            public void setShowLinks(String showLinks) {
                this.showLinks = showLinks;
            }
        }
    }


    /**
     * Launch section; its Data holds a list of TabConfig entries, a loading-time range and four
     * more strings.
     */
    public class LaunchConfig {
        private String code;
        private String name;
        private String value;

        public void setCode(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /**
         * An entry's selected flag defaults to false and is kept separately in each entry, so
         * nothing here stops several entries in a list from being selected at once.
         */
        public class TabConfig {

            private String name;

            private String iconClick;

            private String iconDefault;

            private String tag;

            private boolean selected;

            public void setName(String name) {
                this.name = name;
            }

            public String getName() {
                return name;
            }

            public String getIconClick() {
                return iconClick;
            }

            public void setIconClick(String iconClick) {
                this.iconClick = iconClick;
            }

            public String getIconDefault() {
                return iconDefault;
            }

            public void setIconDefault(String iconDefault) {
                this.iconDefault = iconDefault;
            }

            public String getTag() {
                return tag;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            /**
             * Second getter for selected; it returns exactly what isSelected returns, so both
             * always agree.
             */
            public boolean getSelected() {
                return selected;
            }
        }

        /**
         * loadingTimeMin and loadingTimeMax are independent ints; nothing here keeps min at or
         * below max, so a caller wanting a range such as 2 to 5 must check that order itself.
         */
        public class Data {

            private List<TabConfig> tabConfig;

            private int loadingTimeMin;

            private int loadingTimeMax;

            private String prompt;

            /**
             * promptTimeOut is a String, unlike the int loading times, so any numeric use needs
             * the caller to parse it.
             */
            private String promptTimeOut;

            private String userAgreement;

            private String privacyPolicy;

            public List<TabConfig> getTabConfig() {
                return tabConfig;
            }

            public void setTabConfig(List<TabConfig> tabConfig) {
                this.tabConfig = tabConfig;
            }

            public int getLoadingTimeMin() {
                return loadingTimeMin;
            }

            public void setLoadingTimeMin(int loadingTimeMin) {
                this.loadingTimeMin = loadingTimeMin;
            }

            public int getLoadingTimeMax() {
                return loadingTimeMax;
            }

            public void setLoadingTimeMax(int loadingTimeMax) {
                this.loadingTimeMax = loadingTimeMax;
            }

            public String getPrompt() {
                return prompt;
            }

            public void setPrompt(String prompt) {
                this.prompt = prompt;
            }

            public String getPromptTimeOut() {
                return promptTimeOut;
            }

            public void setPromptTimeOut(String promptTimeOut) {
                this.promptTimeOut = promptTimeOut;
            }

            public String getUserAgreement() {
                return userAgreement;
            }

            public void setUserAgreement(String userAgreement) {
                this.userAgreement = userAgreement;
            }

            public String getPrivacyPolicy() {
                return privacyPolicy;
            }

            public void setPrivacyPolicy(String privacyPolicy) {
                this.privacyPolicy = privacyPolicy;
            }
        }
    }


    /**
     * Playback section; its Data holds two popup descriptions, a free count, an ad maximum and a
     * flag.
     */
    public class VideoPlayConfig {
        private String code;
        private String name;
        private String value;

        public void setCode(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }


        /**
         * AdButton and AdFreeButton start with capitals, so their setters assign them without
         * this. Unlike PopupAgain, this class has no time field.
         */
        public class Popup {

            private String adId;

            private String AdButton;

            private String AdFreeButton;

            private int adButtonTop;

            private int unlockAdAuto;

            private int unlockNumber;

            public String getAdButton() {
                return AdButton;
            }

            public void setAdButton(String adButton) {
                AdButton = adButton;
            }

            public int getUnlockNumber() {
                return unlockNumber;
            }

            public void setUnlockNumber(int unlockNumber) {
                this.unlockNumber = unlockNumber;
            }

            public int getAdButtonTop() {
                return adButtonTop;
            }

            public void setAdButtonTop(int adButtonTop) {
                this.adButtonTop = adButtonTop;
            }

            public String getAdId() {
                return adId;
            }

            public void setAdId(String adId) {
                this.adId = adId;
            }

            public int getUnlockAdAuto() {
                return unlockAdAuto;
            }

            public void setUnlockAdAuto(int unlockAdAuto) {
                this.unlockAdAuto = unlockAdAuto;
            }

            public String getAdFreeButton() {
                return AdFreeButton;
            }

            public void setAdFreeButton(String adFreeButton) {
                AdFreeButton = adFreeButton;
            }
        }
        /**
         * Same fields as Popup plus time; all but unlockNumber are package-private. The two
         * classes share no supertype, so a Popup cannot be passed where a PopupAgain is expected.
         */
        public class PopupAgain {

            String adId;

            String AdButton;

            String AdFreeButton;

            int adButtonTop;
            int unlockAdAuto;
            int time;
            private int unlockNumber;

            public int getTime() {
                return time;
            }

            public void setTime(int time) {
                this.time = time;
            }

            public int getUnlockNumber() {
                return unlockNumber;
            }

            public void setUnlockNumber(int unlockNumber) {
                this.unlockNumber = unlockNumber;
            }

            public String getAdId() {
                return adId;
            }

            public void setAdId(String adId) {
                this.adId = adId;
            }

            public String getAdButton() {
                return AdButton;
            }

            public void setAdButton(String adButton) {
                AdButton = adButton;
            }

            public String getAdFreeButton() {
                return AdFreeButton;
            }

            public void setAdFreeButton(String adFreeButton) {
                AdFreeButton = adFreeButton;
            }

            public int getAdButtonTop() {
                return adButtonTop;
            }

            public void setAdButtonTop(int adButtonTop) {
                this.adButtonTop = adButtonTop;
            }

            public int getUnlockAdAuto() {
                return unlockAdAuto;
            }

            public void setUnlockAdAuto(int unlockAdAuto) {
                this.unlockAdAuto = unlockAdAuto;
            }
        }


        /**
         * popup and popup2 have different types, Popup and PopupAgain. When never set, the ints
         * read 0 and hideVipPop reads false, and freeNumber and adMax get no range checks.
         */
        public class Data{
            PopupAgain popup2;
            Popup popup;
            int freeNumber;
            boolean hideVipPop;
            int adMax;

            public PopupAgain getPopup2() {
                return popup2;
            }

            public void setPopup2(PopupAgain popup2) {
                this.popup2 = popup2;
            }

            public int getAdMax() {
                return adMax;
            }

            public void setAdMax(int adMax) {
                this.adMax = adMax;
            }

            public boolean isHideVipPop() {
                return hideVipPop;
            }

            public void setHideVipPop(boolean hideVipPop) {
                this.hideVipPop = hideVipPop;
            }

            public Popup getPopup() {
                return popup;
            }

            public void setPopup(Popup popup) {
                this.popup = popup;
            }

            public int getFreeNumber() {
                return freeNumber;
            }

            public void setFreeNumber(int freeNumber) {
                this.freeNumber = freeNumber;
            }
        }
    }
}
