/*
 * Hashes a string with a MessageDigest whose algorithm name is decoded at run time, and returns
 * the digest as lowercase hex with two characters per byte.
 */
package meltenia.u935u94du91au917u941.u935u935u917u917.u917u917u941u913u935u91au941u91b.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import app.analytics.params.keys.StringDecoder;

public class DigestUtils {

    /**
     * The text becomes bytes in the platform default charset. An algorithm name the providers lack
     * throws NoSuchAlgorithmException.
     */
    public static String digest(String password) throws NoSuchAlgorithmException {
        //创建一个提供信息摘要算法的对象
        MessageDigest md = MessageDigest.getInstance(StringDecoder.decode("OHF3"));

        //计算后获得字节数组
        byte[] bs = md.digest(password.getBytes());

        return toHex(bs);
    }

    /***
     * 传入字节数组，返回一个字符串
     *
     * */
    public static String toHex(byte[] bs) {
        StringBuffer sb = new StringBuffer();

        for (byte b : bs) {
            //把每一个byte 与 0xff 做 & 运算
            int i = b & 0xff;

            //判断是否为一位数
            if (i < 16) {
                //是一位就高位补0;
                sb.append("0");
            }
            // Byte -1 masks to 255 and gives "ff". Byte 10 gives "a", which is padded to "0a".
            sb.append(Integer.toHexString(i));
        }
        //转换成字符串返回
        return sb.toString();
    }
}
