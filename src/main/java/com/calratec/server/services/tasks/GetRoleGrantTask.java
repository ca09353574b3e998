/*
 * Sends a GET for grantId, fixed in the URL in the constructor. Although only one id is given, the
 * reply is requested as an array of RoleGrantModel.
 */
package com.calratec.server.services.tasks;

import com.calratec.server.EndpointManager;
import com.calratec.server.services.CalratecServiceListener;
import com.calratec.server.services.util.CalratecRequester;
import com.calratec.signing.model.RoleGrantModel;

public class GetRoleGrantTask extends CalratecRequester<RoleGrantModel[]> {
    public GetRoleGrantTask(String grantId, CalratecServiceListener<RoleGrantModel[]> listener) {
        super(EndpointManager.getGetRoleGrantUrl(grantId), listener);
    }

    public void run(String token) {
        super.get(token, RoleGrantModel[].class);
    }
}
