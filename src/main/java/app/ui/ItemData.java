package app.ui;

/**
 * Constructor takes id, author and description first, not in the order the fields are declared.
 */
public class ItemData {
		
		public String title, imageUrl, date, id, description, category, author;
		
		//CONSTRUCTOR
		public ItemData(String id, String author, String description, String title, String imageUrl, String date, String category){
			
			this.id = id;
			this.author = author;
			this.title = title;
			this.imageUrl = imageUrl;
			this.date = date;
			this.description = description;
			this.category = category;
		}
}
