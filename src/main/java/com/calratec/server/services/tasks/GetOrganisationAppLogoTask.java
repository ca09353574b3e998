/*
 * Sends a GET for the organisation logo to a fixed URL and takes the reply as raw bytes; as with
 * the brand task, only the token varies per call.
 */
package com.calratec.server.services.tasks;

import com.calratec.server.EndpointManager;
import com.calratec.server.services.CalratecServiceListener;
import com.calratec.server.services.util.CalratecRequester;

public class GetOrganisationAppLogoTask extends CalratecRequester<byte[]> {
    public GetOrganisationAppLogoTask(CalratecServiceListener<byte[]> serviceListener) {
        super(EndpointManager.getOrganisationLogoUrl(), serviceListener);
    }

    public void run(String token) {
        super.get(token, byte[].class);
    }
}
