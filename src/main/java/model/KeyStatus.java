/*
 * Holds a key's status, id, type and prefix in final fields. equals compares all four fields, and
 * hashCode hashes the same four, so equal instances hash alike. toString prints them on one
 * bracketed line.
 */
package model;

import java.util.Objects;

import status.StatusCode;

/**
 * Status of a key together with its id, type and prefix.
 */
public final class KeyStatus {
    public final StatusCode status;
    public final int keyId;
    public final String keyType;
    public final String keyPrefix;

    public KeyStatus(
            StatusCode status, int keyId, String keyType, String keyPrefix) {
        this.status = status;
        this.keyId = keyId;
        this.keyType = keyType;
        this.keyPrefix = keyPrefix;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof KeyStatus)) {
            return false;
        }

        KeyStatus that = (KeyStatus) o;
        // status is compared by reference. keyType and keyPrefix are dereferenced here, so this
        // instance must have them non-null.
        return this.status == that.status
                && this.keyId == that.keyId
                && this.keyType.equals(that.keyType)
                && this.keyPrefix.equals(that.keyPrefix);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(status, keyId, keyType, keyPrefix);
    }

    @Override
    public final String toString() {
        // For example, keyId 3, keyType "t" and keyPrefix "p" give (status=S, keyId=3,
        // keyType='t', keyPrefix='p'), where S is the status's own text.
        return "(status="
                + status
                + ", keyId="
                + keyId
                + ", keyType='"
                + keyType
                + "', keyPrefix='"
                + keyPrefix
                + "')";
    }
}
