// Stand-in for Forge's EventBus: registered objects get the events their @SubscribeEvent methods take.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus {
    private final List<Object> listeners = new ArrayList<>();

    public void register(Object target) {
        // Registering the same object twice gives two calls. Forge's bus ignores the second
        // registration.
        listeners.add(target);
    }

    /** Calls each registered @SubscribeEvent method whose parameter takes the event. */
    public void post(Object event) throws ReflectiveOperationException {
        for (Object target : listeners) {
            for (Method method : target.getClass().getMethods()) {
                if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterCount() == 1
                        && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(target, event);
                }
            }
        }
    }
}
