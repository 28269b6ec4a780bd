/*
 * Stream mapping step that turns each Activity into whatever ActivityRepository.toLocationRecords
 * returns for it, using the repository passed to of. No state is kept between calls.
 */
package co.sytenia.android.activity;

import co.sytenia.android.model.Activity;

import com.annimon.stream.function.Function;

final class ActivityPointMapper implements Function {

    private final ActivityRepository service;

    private ActivityPointMapper(ActivityRepository service) {
        this.service = service;
    }

    public static Function of(ActivityRepository service) {
        return new ActivityPointMapper(service);
    }

    @Override
    public Object apply(Object t) { return service.toLocationRecords((Activity)t); }
}
