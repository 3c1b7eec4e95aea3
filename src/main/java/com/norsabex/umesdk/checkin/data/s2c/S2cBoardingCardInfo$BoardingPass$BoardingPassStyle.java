package com.norsabex.umesdk.checkin.data.s2c;

public class S2cBoardingCardInfo$BoardingPass$BoardingPassStyle {

    private String airlineImgUrl;
    private String airlineName;
    private String backgroundColor;
    private String buttonColor;
    private String contentFontColor;
    private String noticeBoldColor;
    private String noticeFontColor;
    private String titleFontColor;
    private String topBarColor;
    private String topBarFontColor;

    public String getAirlineImgUrl() {
        return airlineImgUrl;
    }

    public String getAirlineName() {
        return airlineName;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getButtonColor() {
        return buttonColor;
    }

    public String getContentFontColor() {
        return contentFontColor;
    }

    public String getNoticeBoldColor() {
        return noticeBoldColor;
    }

    public String getNoticeFontColor() {
        return noticeFontColor;
    }

    public String getTitleFontColor() {
        return titleFontColor;
    }

    public String getTopBarColor() {
        return topBarColor;
    }

    public String getTopBarFontColor() {
        return topBarFontColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setButtonColor(String buttonColor) {
        this.buttonColor = buttonColor;
    }

    public void setContentFontColor(String contentFontColor) {
        this.contentFontColor = contentFontColor;
    }

    public void setTitleFontColor(String titleFontColor) {
        this.titleFontColor = titleFontColor;
    }

    public void setTopBarColor(String topBarColor) {
        this.topBarColor = topBarColor;
    }

}
