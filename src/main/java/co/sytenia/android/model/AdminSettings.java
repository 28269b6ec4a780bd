/*
 * Holds the chosen API endpoint, PRODUCTION at first, with a toggle and a copy.
 */
package co.sytenia.android.model;

import co.sytenia.android.rest.human.HumanApiClient;

import java.io.Serializable;

/**
 * Encapsulates the "Admin" settings.
 */
public class AdminSettings implements Copyable<AdminSettings>, Serializable
{
    public HumanApiClient.Endpoint endpoint;

    public AdminSettings()
    {
        this.endpoint = HumanApiClient.Endpoint.PRODUCTION;
    }

    /**
     * Copy constructor behind copy(); the new instance gets the same endpoint value.
     */
    public AdminSettings(AdminSettings other)
    {
        this.endpoint = other.endpoint;
    }

    /**
     * PRODUCTION becomes STAGING; any other value, null included, becomes PRODUCTION.
     */
    public void toggleApiEndpoint()
    {
        this.endpoint = HumanApiClient.Endpoint.PRODUCTION.equals(endpoint)
            ? HumanApiClient.Endpoint.STAGING
            : HumanApiClient.Endpoint.PRODUCTION;
    }

    @Override
    public AdminSettings copy()
    {
        return new AdminSettings(this);
    }
}
