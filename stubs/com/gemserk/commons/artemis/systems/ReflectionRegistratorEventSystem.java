/*
 * Replacement for the artemis commons ReflectionRegistratorEventSystem (not served by any registry):
 * registers the @Handles methods of an entity's scripts as event listeners while the entity lives.
 */
package com.gemserk.commons.artemis.systems;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.artemis.Entity;
import com.gemserk.commons.artemis.WorldSystemImpl;
import com.gemserk.commons.artemis.components.ScriptComponent;
import com.gemserk.commons.artemis.events.Event;
import com.gemserk.commons.artemis.events.EventListener;
import com.gemserk.commons.artemis.events.EventManager;
import com.gemserk.commons.artemis.events.reflection.Handles;
import com.gemserk.commons.artemis.scripts.Script;

public class ReflectionRegistratorEventSystem extends WorldSystemImpl {

	private static class MethodListener implements EventListener {

		private final String id;
		private final Object target;
		private final Method method;

		MethodListener(String id, Object target, Method method) {
			this.id = id;
			this.target = target;
			this.method = method;
		}

		@Override
		public void handleEvent(Event event) {
			try {
				method.invoke(target, event);
			} catch (Exception e) {
				throw new RuntimeException("handler " + method + " failed", e);
			}
		}

	}

	private final EventManager eventManager;
	private final Map<Entity, List<MethodListener>> listeners = new HashMap<Entity, List<MethodListener>>();

	public ReflectionRegistratorEventSystem(EventManager eventManager) {
		this.eventManager = eventManager;
	}

	@Override
	protected void added(Entity e) {
		ScriptComponent scriptComponent = e.getComponent(ScriptComponent.class);
		if (scriptComponent == null)
			return;
		List<MethodListener> entityListeners = new ArrayList<MethodListener>();
		for (Script script : scriptComponent.getScripts()) {
			for (Method method : script.getClass().getMethods()) {
				Handles handles = method.getAnnotation(Handles.class);
				if (handles == null)
					continue;
				method.setAccessible(true);
				for (String id : handles.ids()) {
					MethodListener listener = new MethodListener(id, script, method);
					eventManager.register(id, listener);
					entityListeners.add(listener);
				}
			}
		}
		listeners.put(e, entityListeners);
	}

	@Override
	protected void removed(Entity e) {
		List<MethodListener> entityListeners = listeners.remove(e);
		if (entityListeners != null)
			for (MethodListener listener : entityListeners)
				eventManager.unregister(listener.id, listener);
	}

}
