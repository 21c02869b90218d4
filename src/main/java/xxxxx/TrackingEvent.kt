package xxxxx

/** A task the SDK ran: id and time (0 = assign on storing), who ran it, what it was, and its android.util.Log priority. */
class TrackingEvent(val id: Long, val timeStamp: Long, val scheduler: String, val task: String, val priority: Int)
