package app.core.auth.sdk.account.signin.creator;

import static org.junit.Assert.assertEquals;

import android.net.Uri;
import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class GoogleSignInAccountCreatorTest {
    @Test
    public void anAccountWrittenByPlayServicesIsReadBackFieldByField() {
        GoogleSignInAccount sent = GoogleSignInAccount.zaa("id", "token", "a@example.org", "Ann Lee", "Ann", "Lee",
                Uri.parse("content://photo/1"), 1234L, "obfuscated", Collections.singleton(new Scope("email")));
        Parcel parcel = Parcel.obtain();
        sent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        GoogleSignInAccount read = (GoogleSignInAccount) new GoogleSignInAccountCreator().createFromParcel(parcel);
        assertEquals("id token a@example.org Ann Lee Ann Lee content://photo/1 [email]",
                read.getId() + " " + read.getIdToken() + " " + read.getEmail() + " " + read.getDisplayName() + " "
                        + read.getGivenName() + " " + read.getFamilyName() + " " + read.getPhotoUrl() + " " + read.getGrantedScopes());
        assertEquals(sent, read);
    }
}
