package com.hkrt.cyp.util;

/**
 * Replacement, written here, for the hex utility of another library that no registry serves; it
 * holds only the two members this project calls.
 */
public class ApiHex
{

    /**
     * 字节流转为十六进制字符串，每字节两位
     *
     * @param bytes 字节流
     * @return 十六进制字符串，null 时返回 null
     */
    public static String toString(byte[] bytes)
    {
        if (bytes == null)
        {
            return null;
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes)
        {
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }

    /**
     * 十六进制字符串压缩为字节流，每两位一个字节
     *
     * @param hex 十六进制字符串
     * @return 字节流，null 时返回 null
     */
    public static byte[] fromString2Compress(String hex)
    {
        if (hex == null)
        {
            return null;
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++)
        {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

}
