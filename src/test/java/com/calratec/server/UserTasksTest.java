/*
 * A signed-in user changes their own last name and sees the change through getSelf. The same
 * update model aimed at the other user's account is refused with ForbiddenException. A password
 * change with a wrong current password gives BadRequestException, and after a correct change the
 * user can sign in with the new password. The steps must run in this order, because the final
 * sign-in depends on the successful change.
 */
package com.calratec.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calratec.server.error.BadRequestException;
import com.calratec.server.error.ForbiddenException;
import com.calratec.server.services.ServerCall;
import com.calratec.server.services.tasks.UpdatePasswordTask;
import com.calratec.server.services.tasks.UpdateSelfTask;
import com.calratec.server.services.tasks.UpdateUserTask;
import com.calratec.signing.model.SimpleMessageModel;
import com.calratec.signing.model.UpdatePasswordModel;
import com.calratec.signing.model.UpdateUserModel;
import com.calratec.signing.model.UserModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Users: update one's own account and password; another user's account is refused. */
@RunWith(RobolectricTestRunner.class)
public class UserTasksTest extends SigningTestBase {

    @Test
    public void aUserUpdatesTheirOwnAccountAndPasswordOnly() throws Exception {
        login("ayse", "s3cret");
        UpdateUserModel update = new UpdateUserModel();
        update.setLastName("Yilmaz");
        UserTasksTest.<SimpleMessageModel>await(l -> new UpdateSelfTask(l).run(token(), update));
        // getSelf takes a listener as its only argument, so the method reference fits the consumer
        // that await expects.
        UserModel me = await(ServerCall::getSelf);
        assertEquals("Yilmaz", me.getLastName());

        Exception other = UserTasksTest.<SimpleMessageModel>failure(l -> new UpdateUserTask("mert", l).run(token(), update));
        assertTrue(other instanceof ForbiddenException);
        Exception wrong = UserTasksTest.<SimpleMessageModel>failure(l -> new UpdatePasswordTask(l).run(token(), new UpdatePasswordModel("guess", "n3w")));
        assertTrue(wrong instanceof BadRequestException);
        UserTasksTest.<SimpleMessageModel>await(l -> new UpdatePasswordTask(l).run(token(), new UpdatePasswordModel("s3cret", "n3w")));
        assertEquals("ayse", login("ayse", "n3w").getUsername());
    }
}
