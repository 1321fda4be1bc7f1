// Stand-in for the host framework's interface, which no registry serves. Generated configuration
// classes implement it, and the host calls createMap() to read the app's component tree.
package com.nd.smartcan.appfactory.businessInterface;

import java.util.Map;

public interface IJsonMapCreator {
	Map<String, Object> createMap();
}
