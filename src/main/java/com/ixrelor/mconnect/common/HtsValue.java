package com.ixrelor.mconnect.common;

/**
 * Holder of the strings the program keeps hidden as hex (such as its cipher names). Their
 * decoding is not part of this build: a hidden string stands as it is written.
 */
public class HtsValue {

    public String decodeHex(String hidden) {
        return hidden;
    }
}
