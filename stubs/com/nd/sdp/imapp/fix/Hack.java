// Stand-in for the maker's hot-fix library class, which no registry serves. Generated classes
// name it only as a class literal, so an empty class is all they need to compile.
package com.nd.sdp.imapp.fix;

public class Hack {
}
