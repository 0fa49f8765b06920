/*
 * Parses a JsonMap token response into a TokenResponse and also offers a static step-alignment
 * helper. parseTokenResponse requires access_token, issued_token_type, token_type and expires_in,
 * and turns a missing or wrongly typed expires_in into an IOException. alignToStep is pure integer
 * arithmetic on its arguments.
 */
package app.galtelio;

import auth.ResponseFields;
import auth.TokenResponse;
import com.google.android.gms.internal.measurement.zzov;
import common.ValueSupplier;
import defaults.DefaultProvider;
import json.JsonMap;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class TokenResponseParser implements ValueSupplier {

    public static final DefaultProvider instance = new DefaultProvider();

    public static TokenResponse parseTokenResponse(JsonMap json) throws IOException {
        String accessToken = ResponseFields.getRequiredString("access_token", "Error parsing token response.", json);
        String issuedTokenType = ResponseFields.getRequiredString("issued_token_type", "Error parsing token response.", json);
        String tokenType = ResponseFields.getRequiredString("token_type", "Error parsing token response.", json);
        Object expiresIn = json.get("expires_in");
        if (expiresIn == null) {
            throw new IOException(String.format(ResponseFields.missingFieldFormat, "Error parsing token response.", "expires_in"));
        }
        long longValueExact;
        // expires_in may be a BigDecimal or a Long; longValueExact throws ArithmeticException for
        // a fraction such as 3600.5 or for a value outside the long range.
        if (expiresIn instanceof BigDecimal) {
            longValueExact = ((BigDecimal) expiresIn).longValueExact();
        } else if (expiresIn instanceof Long) {
            longValueExact = ((Long) expiresIn).longValue();
        } else {
            throw new IOException(String.format(ResponseFields.wrongTypeFormat, "Error parsing token response.", "long", "expires_in"));
        }
        Long expiresInValue = Long.valueOf(longValueExact);
        // When present, refresh_token still goes through getRequiredString, but its value is not
        // kept.
        if (json.containsKey("refresh_token")) {
            ResponseFields.getRequiredString("refresh_token", "Error parsing token response.", json);
        }
        List scopeList;
        // Arrays.asList never returns null, so scopes is null exactly when scope is absent.
        // Otherwise the trimmed string is split on runs of whitespace, so " read  write " gives
        // [read, write].
        ArrayList scopes = (json.containsKey("scope") && (scopeList = Arrays.asList(ResponseFields.getRequiredString("scope", "Error parsing token response.", json).trim().split("\\s+"))) != null) ? new ArrayList(scopeList) : null;
        return new TokenResponse(accessToken, issuedTokenType, tokenType, expiresInValue, scopes);
    }

    // Returns the last element reached when stepping from value towards nearestValues by direction.
    public static final int alignToStep(int value, int nearestValues, int direction) {
        // Gives the largest number not above nearestValues that is congruent to value modulo
        // direction. For 0, 10, 3: endMod 1, startMod 0, difference 1, result 9.
        if (direction > 0) {
            if (value < nearestValues) {
                int endRemainder = nearestValues % direction;
                // Java's % keeps the dividend's sign, so negative remainders are shifted into the
                // range 0 to direction-1.
                int endMod = endRemainder >= 0 ? endRemainder : direction + endRemainder;
                int startRemainder = value % direction;
                int difference = (endMod - (startRemainder >= 0 ? startRemainder : direction + startRemainder)) % direction;
                nearestValues -= difference >= 0 ? difference : direction + difference;
            }
        } else if (direction >= 0) {
            throw new IllegalArgumentException("Step is zero.");
        } else if (value > nearestValues) {
            int magnitude = -direction;
            int startRemainder = value % magnitude;
            int startMod = startRemainder >= 0 ? startRemainder : magnitude + startRemainder;
            int endRemainder = nearestValues % magnitude;
            int difference = (startMod - (endRemainder >= 0 ? endRemainder : magnitude + endRemainder)) % magnitude;
            nearestValues += difference >= 0 ? difference : magnitude + difference;
        }
        // If value is not before nearestValues in the step's direction, nearestValues is returned
        // unchanged.
        return nearestValues;
    }

    @Override
    public final Object get() {
        return zzov.zzc();
    }
}
