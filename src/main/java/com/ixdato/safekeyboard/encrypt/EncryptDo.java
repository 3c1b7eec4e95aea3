/*
 * Encrypts one secret string as directed by an encryption-type object and appends the result to
 * the caller's StringBuilder. The type's runtime class picks the branch: the irreversible variant
 * also passes a salt to the hash form of the Tool call, while the XY variant passes none. Within
 * each branch, a null or empty key_x or key_y selects the Tool call without custom keys, and both
 * keys present select the custom-public-key call.
 */
package com.ixdato.safekeyboard.encrypt;

import android.text.TextUtils;

import com.ixdato.crypto.Tool;
import com.ixdato.safekeyboard.interfaces.encrypttype.IEncryptTypeModel;
import com.ixdato.safekeyboard.interfaces.encrypttype.IrreversibleXYEncryptionType;
import com.ixdato.safekeyboard.interfaces.encrypttype.XYEncryptionType;

public class EncryptDo {

    /**
     * 按加密类型加密字符后附加到StringBuilder
     * @param encryptionType
     * @param output
     * @param secretWord
     */
    public static void appendEncrypted (IEncryptTypeModel encryptionType, StringBuilder output, String secretWord) {
        // A null type means no encryption type was set, so the call fails before anything is
        // appended to output.
        if(null==encryptionType){
            throw new RuntimeException("请确保是否调用了设置加密类型方法");
        }
        String result=null;
        if(encryptionType instanceof IrreversibleXYEncryptionType){
            IrreversibleXYEncryptionType irreversibleXYEncryptionType=(IrreversibleXYEncryptionType)encryptionType;
            String key_x=irreversibleXYEncryptionType.getKey_x();
            String key_y=irreversibleXYEncryptionType.getKey_y();
            String salt=irreversibleXYEncryptionType.getSalt();
            String encrypt_random_str=irreversibleXYEncryptionType.getEncrypt_random_str();
            boolean encrypt_random=irreversibleXYEncryptionType.isEncrypt_random();
            if(TextUtils.isEmpty(key_x)||TextUtils.isEmpty(key_y)){
                // salt+"" always passes a String, so a null salt arrives as the text null rather
                // than as null.
                result= Tool.safekbDoEncrypt_hash(secretWord, salt+"", encrypt_random, encrypt_random_str);
            }else {
                result= Tool.safekbDoEncryptForCustomPublicKeyXY_hash(secretWord, salt+"", key_x, key_y, encrypt_random, encrypt_random_str);
            }

        }else if(encryptionType instanceof XYEncryptionType){
            XYEncryptionType xyEncryptionType=(XYEncryptionType)encryptionType;
            String key_x=xyEncryptionType.getKey_x();
            String key_y=xyEncryptionType.getKey_y();
            String encrypt_random_str=xyEncryptionType.getEncrypt_random_str();
            boolean encrypt_random=xyEncryptionType.isEncrypt_random();
            if(TextUtils.isEmpty(key_x)||TextUtils.isEmpty(key_y)){
                result= Tool.safekbDoEncrypt(secretWord, encrypt_random, encrypt_random_str);
            }else {
                result= Tool.safekbDoEncryptForCustomPublicKeyXY(secretWord, key_x, key_y, encrypt_random, encrypt_random_str);
            }
        }else{
            // Any other IEncryptTypeModel, custom implementations included, is rejected, with its
            // class name in the message.
            throw new RuntimeException("未知的加密类型数据:"+encryptionType.getClass().getName()+",暂不支持自定义!");
        }
        output.append(result);
    }
}
