package com.ixdato.safekeyboard.constants;

/**
 * 检测密码时字符类型说明
 * []内表示字符类型
 */
public interface CheckCharactersType {

    /**
     * 长度不合法
     */
    int LENGTH_ILLEGAL = 10100;
    /**
     * 重复
     */
    int REPEAT = 10200;
    /**
     * 顺序
     */
    int SEQUENCE = 10300;
    /**
     * 全数字
     */
    int ALL_DIGHTER = 10400;
    /**
     *  全特殊字符
     */
    int ALL_SPECITALSYMBOL = 10500;
    /**
     * 全大写字母
     */
    int ALL_UPPER_LETTER = 10600;
    /**
     * 全小写字母
     */
    int ALL_LOWER_LETTER = 10700;
    /**
     * 两种字符混合[数字和字母]
     */
    int MIX_TWO_LETTER_AND_DIGHT = 10800;
    /**
     * 两种字符混合[大写字母和小写字母]
     */
    int MIX_TWO_UPPER_LOWER_LETTER = 10900;
    /**
     * 两种其它三种混合中任意两种[字母,数字，特殊字符]
     */
    int MIX_TWO_OTHER_WITH_SPECIALSYMBOL = 11000;
    /**
     * 三种其它三种混合中
     * [字母，数字，特殊字符]
     */
    int MIX_THREE_NUMBER_LETTER = 11100;

    /**
     * 三种其它三种混合中
     * [字母，数字，特殊字符]
     */
    int MIX_THREE_OTHER = 11200;
    /**
     * 三种其它三种混合中
     * [字母，数字，特殊字符]
     * 必须同时满足
     */
    int MIX_ALL_NUMBER_LETTER_SEPICAL = 11300;

}
