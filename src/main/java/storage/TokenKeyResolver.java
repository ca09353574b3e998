package storage;

import io.jsonwebtoken.Claims;
import io.jsonwebtoken.JwsHeader;
import io.jsonwebtoken.SigningKeyResolverAdapter;

import java.security.Key;
import java.util.Date;

/**
 * Reads a token's expiry while the token is parsed: the parser hands the claims to the key
 * resolver, which puts the expiry into {@code expiration[0]}. It returns no key, so the parse
 * itself ends in an exception the caller ignores; only the expiry is wanted.
 */
public final class TokenKeyResolver extends SigningKeyResolverAdapter {
    public final Date[] expiration;

    public TokenKeyResolver(Date[] expiration) {
        this.expiration = expiration;
    }

    @Override
    public Key resolveSigningKey(JwsHeader header, Claims claims) {
        expiration[0] = claims.getExpiration();
        return null;
    }
}
