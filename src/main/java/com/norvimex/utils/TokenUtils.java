/*
 * Reads the registration-needed flag from an access token's payload, the second dot-separated
 * piece, decoded as URL-safe Base64 and parsed with Gson.
 */
package com.norvimex.utils;

import android.util.Base64;

import com.google.gson.Gson;
import com.norvimex.models.responses.TokenPayload;

import java.io.UnsupportedEncodingException;

public final class TokenUtils {

    private static String decodeBase64(String base64) {
        String result = "";
        try {
            byte[] tokenPayload = Base64.decode(base64, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
            result = new String(tokenPayload, "UTF-8");
        } catch (IllegalArgumentException | UnsupportedEncodingException e) {
            // Bad Base64 leaves result "", which Gson parses to null, so the check returns false.
            e.printStackTrace();
        }
        return result;
    }

    public static boolean isRegistrationNeeded(String accessToken) {
        // Needs at least one dot; with none, tokenPieces[1] throws ArrayIndexOutOfBoundsException.
        String[] tokenPieces = accessToken.split("\\.");
        String payloadStr = decodeBase64(tokenPieces[1]);

        Gson gson = new Gson();
        TokenPayload tokenPayload = gson.fromJson(payloadStr, TokenPayload.class);
        if (tokenPayload != null) {
            return tokenPayload.getData().isRegistrationNeeded();
        }
        return false;
    }

}
