/*
 * Models a nested result. The top level carries errCode and errMsg, an int cancel flag with its
 * reason, and three child objects: the pass itself, travel details and the passenger. BoardingPass
 * nests further, holding a style block of color and image strings, a deadline, and a list of
 * instructions, each made of colored text blocks. The deadline, instruction and block types keep a
 * final reference to their parent, passed through their only constructor. Getters return stored
 * references directly, so callers share the same child objects, lists and stream rather than
 * copies.
 */
package com.norsabex.umesdk.checkin.data.s2c;

import com.norsabex.umesdk.data.S2cParamInf;

import java.io.ByteArrayOutputStream;
import java.util.List;

/**
 * Only the three child objects have setters. errCode, errMsg, isAllowedCancel and
 * reasonOfNotAllowedCancel have getters alone, so they keep their defaults of 0 or null unless
 * something fills them without these methods.
 */
public class S2cBoardingCardInfo implements S2cParamInf {

    private BoardingPass boardingPass;
    private CheckinTravelInfo checkinTravelInfo;
    private int errCode;
    private String errMsg;
    /**
     * isAllowedCancel is an int, not a boolean, and this class gives no meaning to its values.
     * Nothing here ties it to reasonOfNotAllowedCancel.
     */
    private int isAllowedCancel;
    private PassengerInfo passengerInfo;
    private String reasonOfNotAllowedCancel;

    public BoardingPass getBoardingPass() {
        return boardingPass;
    }

    public CheckinTravelInfo getCheckinTravelInfo() {
        return checkinTravelInfo;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public int getIsAllowedCancel() {
        return isAllowedCancel;
    }

    public PassengerInfo getPassengerInfo() {
        return passengerInfo;
    }

    public String getReasonOfNotAllowedCancel() {
        return reasonOfNotAllowedCancel;
    }

    /**
     * Each setter replaces the child reference outright and accepts null, so callers must
     * null-check the matching getter before reaching into the child.
     */
    public void setBoardingPass(BoardingPass boardingPass) {
        this.boardingPass = boardingPass;
    }

    public void setCheckinTravelInfo(CheckinTravelInfo checkinTravelInfo) {
        this.checkinTravelInfo = checkinTravelInfo;
    }

    public void setPassengerInfo(PassengerInfo passengerInfo) {
        this.passengerInfo = passengerInfo;
    }

    public static class BoardingPass {

        /**
         * The pass code is held as a ByteArrayOutputStream rather than a byte array. getBdPassCode
         * hands out this same stream, so toByteArray returns whatever it holds at that moment, and
         * any write by a caller changes the stored code.
         */
        private ByteArrayOutputStream bdPassCode;
        private BoardingPass.BoardingPassStyle boardingPassStyle;
        /**
         * bpDeadline is public and also has a getter, so it can be read or replaced directly
         * without any accessor.
         */
        public BoardingPass.BpDeadline bpDeadline;
        /**
         * Each Instruction in this list carries its own desBlocks list. This list stays null until
         * assigned, since nothing here creates it.
         */
        private List<BoardingPass.Instruction> instructions;
        private int isSupport;
        /**
         * refreshInteval is a bare int with no unit or lower bound enforced here, so 0 or a
         * negative value passes through unchanged.
         */
        private int refreshInteval;
        private String status;
        private String statusImgUrl;
        private String title;

        public ByteArrayOutputStream getBdPassCode() {
            return bdPassCode;
        }

        public BoardingPass.BoardingPassStyle getBoardingPassStyle() {
            return boardingPassStyle;
        }

        public BoardingPass.BpDeadline getBpDeadline() {
            return bpDeadline;
        }

        public List<BoardingPass.Instruction> getInstructions() {
            return instructions;
        }

        public int getIsSupport() {
            return isSupport;
        }

        public int getRefreshInteval() {
            return refreshInteval;
        }

        public String getStatus() {
            return status;
        }

        public String getStatusImgUrl() {
            return statusImgUrl;
        }

        public String getTitle() {
            return title;
        }

        /**
         * The BoardingPass setters cover style, isSupport, refreshInteval, status, statusImgUrl
         * and title. bdPassCode, bpDeadline and instructions have no setter; bpDeadline is reached
         * through its public field instead.
         */
        public void setBoardingPassStyle(
                BoardingPass.BoardingPassStyle boardingpassstyle) {
            boardingPassStyle = boardingpassstyle;
        }

        public void setIsSupport(int i) {
            isSupport = i;
        }

        public void setRefreshInteval(int i) {
            refreshInteval = i;
        }

        public void setStatus(String s) {
            status = s;
        }

        public void setStatusImgUrl(String s) {
            statusImgUrl = s;
        }

        public void setTitle(String s) {
            title = s;
        }


        /**
         * Holds ten display strings: the airline name, an image URL and eight colors. None of them
         * is parsed here, so a malformed color string is not detected by this class.
         */
        public static class BoardingPassStyle {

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

            /**
             * Only five of the ten style fields have setters. airlineImgUrl, airlineName,
             * noticeBoldColor, noticeFontColor and topBarFontColor can only be read through this
             * class.
             */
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

        /**
         * Pairs public desc and time strings, and keeps time as text with no parsing.
         */
        public static class BpDeadline {

            final BoardingPass boardingPass;
            public String desc;
            public String time;

            /**
             * The owning BoardingPass goes into a final field without a null check. Because the
             * class is static, this stored reference is its only link back to the parent.
             */
            public BpDeadline(BoardingPass boardingpass) {
                boardingPass = boardingpass;
            }
        }

        public static class Instruction {

            final BoardingPass boardingPass;
            /**
             * desBlocks is a public list field with no getter, and it stays null until code
             * outside this class assigns it.
             */
            public List<BoardingPass.Instruction.DesBlock> desBlocks;

            public Instruction(BoardingPass boardingpass) {
                boardingPass = boardingpass;
            }

            /**
             * Pairs one text string with its color string, both held in public fields.
             */
            public static class DesBlock {

                final BoardingPass.Instruction instruction;
                public String color;
                public String text;

                /**
                 * As in BpDeadline, the parent Instruction is stored once, at construction, in a
                 * final field.
                 */
                public DesBlock(BoardingPass.Instruction instruction1) {
                    instruction = instruction1;
                }
            }
        }
    }

    /**
     * Twelve travel strings with getters only. None is set within this class, so each stays null
     * unless filled without these methods, and dates and times remain raw text.
     */
    public static class CheckinTravelInfo {

        private String airline;
        private String bdGate;
        private String bdTime;
        private String deptAirportCode;
        private String deptCityName;
        private String deptTerminal;
        private String destAirportCode;
        private String destCityName;
        private String destTerminal;
        private String flightDate;
        private String flightNo;
        private String hostFlightNo;

        public String getAirline() {
            return airline;
        }

        public String getBdGate() {
            return bdGate;
        }

        public String getBdTime() {
            return bdTime;
        }

        public String getDeptAirportCode() {
            return deptAirportCode;
        }

        public String getDeptCityName() {
            return deptCityName;
        }

        public String getDeptTerminal() {
            return deptTerminal;
        }

        public String getDestAirportCode() {
            return destAirportCode;
        }

        public String getDestCityName() {
            return destCityName;
        }

        public String getDestTerminal() {
            return destTerminal;
        }

        public String getFlightDate() {
            return flightDate;
        }

        public String getFlightNo() {
            return flightNo;
        }

        public String getHostFlightNo() {
            return hostFlightNo;
        }

    }

    /**
     * Seven passenger strings, each with a getter and a setter that stores the value as given.
     */
    public static class PassengerInfo {

        private String clazz;
        private String coupon;
        private String ffpNo;
        private String ffpType;
        private String paSeatNum;
        private String passengerName;
        private String tktNum;

        public String getClazz() {
            return clazz;
        }

        public String getCoupon() {
            return coupon;
        }

        public String getFfpNo() {
            return ffpNo;
        }

        public String getFfpType() {
            return ffpType;
        }

        public String getPaSeatNum() {
            return paSeatNum;
        }

        public String getPassengerName() {
            return passengerName;
        }

        public String getTktNum() {
            return tktNum;
        }

        public void setClazz(String s) {
            clazz = s;
        }

        public void setCoupon(String s) {
            coupon = s;
        }

        public void setFfpNo(String s) {
            ffpNo = s;
        }

        public void setFfpType(String s) {
            ffpType = s;
        }

        public void setPaSeatNum(String s) {
            paSeatNum = s;
        }

        public void setPassengerName(String s) {
            passengerName = s;
        }

        public void setTktNum(String s) {
            tktNum = s;
        }

    }
}
