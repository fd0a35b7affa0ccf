package com.ai.jni;

public class JniApi {

    static {
        System.loadLibrary("aijni");
    }

    //dll
    public native byte[][] init_dev(int len);

    public native byte[] get_dev(byte[] id, byte[] ran);

    public native byte[] get_account(byte[] id, byte[] data);

    public native byte[] get_devbyAccount(byte[] id,byte[] ran);

    public native String md5(byte[] code);

    public native byte[] decodeAES(byte[] byScReData, byte[] key);

    public native byte[] encodeAES(byte[] byScReData, byte[] key,byte[] iv);

    public native byte[] decodeAESbyComm(byte[] byScReData, byte[] key);

    public native byte[] decodeAESbyAccount(byte[] byScReData, byte[] key, byte[] account);

    public native byte[] encodeAESbyComm(byte[] byScReData);

    public native byte[] encodeAES2(byte[] byScReData);

    public native byte[] encodeAESbyComm2(byte[] byScReData);

    public native byte[] encodeAESbyAccount(byte[] byScReData, byte[] key,byte[] account,byte[] iv);

    public native byte[] encodeRSAPubKey(byte[] byScReData);

    public native byte[] decodeRSAPubKey(byte[] byScReData);

    //test
    public native String teststringFromJNI();

    public native String unimplementedStringFromJNI();

    // 利用加密种子对字符串进行反转加密或解密
    public native byte[] testcrypt(byte[] str, long seed, int op);

    /**
     * 使用字符串密钥交换算法生成密钥
     * */
    public native String[] testgetStrings(int len,String key_in1);

    // 对数据异或加密或者解密
    public native byte[] testxOr(byte[] byXorData);

    /**
     * AES解密。
     * */
    public native byte[] testdecodeByAES(byte[] byScReData,byte[] byScReData2);

    //获取对pkcs8类型的RSA私钥进行解密后的RSA私钥
    public native byte[] testdecodeByRSAPrivateKey(byte[] byScReData,byte[] byKek);

    //获取对pkcs8类型的RSA私钥进行加密后的RSA私钥
    public native byte[] testencodeByRSAPrivateKey(byte[] byScReData,byte[] byKek);

    //获取对pkcs8类型的RSA公钥进行解密后的RSA公钥
    public native byte[] testdecodeByRSAPubKey(byte[] byScReData,byte[] byKek);

    //获取对pkcs8类型的RSA公钥进行加密后的RSA公钥
    public native byte[] testencodeByRSAPubKey(byte[] byScReData,byte[] byKek);

    //获取对pkcs8类型的RSA私钥进行签名获得的
    public native byte[] testsignByRSAPrivateKey(byte[] byScReData,byte[] byKek);

    //获取对pkcs8类型的RSA公钥进行签名获得的
    public native byte[] testsignByRSAPubKey(byte[] byScReData);

    //对pkcs8类型的RSA公钥进行验签
    public native int testverifyByRSAPubKey(byte[] byScReData,byte[] byKek,byte[] byKek2);

    //对pkcs8类型的RSA公钥进行验签
    public native int testverifyByRSAPubKey(byte[] byScReData);

    //AES加密
    public native byte[] testencodeByAES(byte[] byScReData,byte[] byScReData2);

}
