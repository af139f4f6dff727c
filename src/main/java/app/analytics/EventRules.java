/*
 * One global HashSet of event names, shared by every user of the class.
 */
package app.analytics;

import java.util.HashSet;
import java.util.Set;

/**
 * The excluded set starts empty, so EventForwarder passes every name until names are added.
 */
public final class EventRules {
	public static final Set<String> excludedEvents = new HashSet<>();
}
