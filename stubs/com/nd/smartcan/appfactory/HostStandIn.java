// Stand-in for the host app framework, which is not to be had. It does the host's part and no
// more: it loads the generated class by its name, calls createMap() through IJsonMapCreator and
// prints the returned component tree.
package com.nd.smartcan.appfactory;

import com.nd.smartcan.appfactory.businessInterface.IJsonMapCreator;

public class HostStandIn {
	public static void main(String[] args) throws Exception {
		IJsonMapCreator creator = (IJsonMapCreator) Class
				.forName("com.nd.smartcan.appfactory.generate.G_app_announce").newInstance();
		System.out.println(creator.createMap());
	}
}
