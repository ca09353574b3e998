/*
 * Parcels a version, a session type, an account name and an account as tags 1 to 4, which
 * AccountRequestCreator reads back. The constructor builds an Account from a bare name when no
 * account is given.
 */
package app.parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.support.ParcelUtil;

public final class AccountRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AccountRequest> CREATOR = new AccountRequestCreator();
    public final int version;
    public final int sessionType;
    @Deprecated
    public final String accountName;
    public final Account account;

    public AccountRequest(int version, int sessionType, String accountName, Account account) {
        this.version = version;
        this.sessionType = sessionType;
        this.accountName = accountName;
        // Example: a null account with name "x" yields an account named x of type com.google; a
        // null or empty name with a null account leaves account null.
        if (account == null && !TextUtils.isEmpty(accountName)) {
            Account account2 = new Account(accountName, "com.google");
            account = account2;
        }
        this.account = account;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The placeholder reserves the block header, and writeBlockSize patches in the length once
        // all fields are written.
        int header = ParcelUtil.writeHeaderPlaceholder(20293, dest);
        ParcelUtil.writeHeader(dest, 1, 4);
        dest.writeInt(this.version);
        ParcelUtil.writeHeader(dest, 2, 4);
        dest.writeInt(this.sessionType);
        ParcelUtil.writeString(dest, 3, this.accountName, false);
        ParcelUtil.writeParcelable(dest, 4, this.account, flags, false);
        ParcelUtil.writeBlockSize(header, dest);
    }
}
