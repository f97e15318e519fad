/*
 * Supplies EventsViewModel and OnlineEventsViewModel from one static cached factory that holds a
 * user list, a sport and a facility id. The argument form of getFactoryInstance replaces the cache
 * only when its arguments ask for something new. The no-argument form keeps whatever was set last.
 * If the no-argument form runs first, it creates a factory with null users, MultiSport and -1.
 */
package com.aldevia.main.viewmodel.factory;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.aldevia.main.consts.enums.SportType;
import com.aldevia.main.models.IUser;
import com.aldevia.main.viewmodel.events.EventsViewModel;
import com.aldevia.main.viewmodel.events.OnlineEventsViewModel;

import java.util.ArrayList;
import java.util.List;

public class EventsVMFactory extends ViewModelProvider.NewInstanceFactory {

    private static EventsVMFactory INSTANCE;

    private final List<IUser> users;
    private final SportType sport;
    private final long facilityId;

    private EventsVMFactory(List<IUser> users, SportType sport, long facilityId) {
        this.users = users;
        this.sport = sport;
        this.facilityId = facilityId;
    }

    public static EventsVMFactory getFactoryInstance() {
        // Null users, MultiSport and -1 all fail every replacement test below, so this call never
        // replaces an existing instance.
        return getFactoryInstance(null, SportType.MultiSport, -1L);
    }

    public static <T extends IUser> EventsVMFactory getFactoryInstance(List<T> users, SportType sport, long facilityId) {
        if (INSTANCE == null) {
            // The users are copied into a new ArrayList, so later changes to the caller's list are
            // not seen here. The copy also widens List<T> to List<IUser>.
            INSTANCE = new EventsVMFactory(users != null ? new ArrayList<IUser>(users) : null, sport, facilityId);
        } else {
            // A MultiSport or non-positive facility id keeps the cached instance, and null users
            // never trigger replacement. A different concrete sport or positive facility id does
            // trigger it, and then the new instance takes all three arguments as given. For
            // example, null users with a new sport leave the new factory with null users.
            if ((users != null && !users.equals(INSTANCE.users)) ||
                    !(sport == INSTANCE.sport || sport == SportType.MultiSport) ||
                    !(facilityId == INSTANCE.facilityId || facilityId <= 0)) {
                INSTANCE = new EventsVMFactory(users != null ? new ArrayList<IUser>(users) : null, sport, facilityId);
            }
        }

        return INSTANCE;
    }


    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        if (modelClass.isAssignableFrom(EventsViewModel.class)) {
            return (T) new EventsViewModel(users, sport, facilityId);
        } else if (modelClass.isAssignableFrom(OnlineEventsViewModel.class)) {
            // The online model receives only the sport and facility id, not the users.
            return (T) new OnlineEventsViewModel(sport, facilityId);
        } else {
            throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
        }
    }
}
