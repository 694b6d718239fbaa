// Stand-in for Firebase's event that the data-collection default changed (not the real SDK); only
// its type is used, to subscribe to it.
package com.google.firebase;

public final class DataCollectionDefaultChange {
}
