/*
 * Sends a GET for the organisation's app brand settings and expects an OrganisationAppBrand. The
 * URL takes no argument, so the token passed to run is the only input that changes per call.
 */
package com.calratec.server.services.tasks;

import com.calratec.server.EndpointManager;
import com.calratec.server.services.CalratecServiceListener;
import com.calratec.server.services.util.CalratecRequester;
import com.calratec.signing.model.OrganisationAppBrand;

public class GetOrganisationAppBrandTask extends CalratecRequester<OrganisationAppBrand> {
    public GetOrganisationAppBrandTask(CalratecServiceListener<OrganisationAppBrand> serviceListener) {
        super(EndpointManager.getOrganisationBrandUrl(), serviceListener);
    }

    public void run(String token) {
        super.get(token, OrganisationAppBrand.class);
    }
}
