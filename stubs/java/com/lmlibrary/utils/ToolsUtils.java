// stand-in for the private lmlibrary: the password rule of registration.
package com.lmlibrary.utils;

public class ToolsUtils {

    /** True when the password mixes at least two kinds of characters: digits, letters, symbols. */
    public boolean checkPwd(String pwd) {
        boolean digit = false, letter = false, symbol = false;
        for (char c : pwd.toCharArray()) {
            if (Character.isDigit(c)) {
                digit = true;
            } else if (Character.isLetter(c)) {
                letter = true;
            } else {
                symbol = true;
            }
        }
        return (digit ? 1 : 0) + (letter ? 1 : 0) + (symbol ? 1 : 0) >= 2;
    }
}
