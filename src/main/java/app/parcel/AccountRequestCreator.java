package app.parcel;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AccountRequestCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new AccountRequest[size];
    }

    @Override
    public final Object createFromParcel(Parcel dest) {
        int tagno;
        int versionCode = 0;
        int sessionType = 0;
        Account account = null;
        String accountName = null;
        int end = SafeParcelReader.validateObjectHeader(dest);
        while (dest.dataPosition() < end) {
            tagno = dest.readInt();
            switch ((char) tagno) {
                case '\u0001':
                    versionCode = SafeParcelReader.readInt(dest, tagno);
                    break;
                case '\u0002':
                    sessionType = SafeParcelReader.readInt(dest, tagno);
                    break;
                case '\u0003':
                    accountName = SafeParcelReader.createString(dest, tagno);
                    break;
                case '\u0004':
                    account = SafeParcelReader.createParcelable(dest, tagno, Account.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(dest, tagno);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(dest, end);
        AccountRequest accountRequest = new AccountRequest(versionCode, sessionType, accountName, account);
        return accountRequest;
    }
}
